/*
 * Runs two MineFragment actions behind a write-external-storage permission check. Each
 * WithPermissionCheck method calls its action at once if the permission is held; otherwise it asks
 * the fragment to request the permission under that action's request code. The fragment must pass
 * its permission results to onRequestPermissionsResult. That method calls the matching action only
 * when the results verify as granted.
 */
package com.study.adulttest.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {

  /**
   * Codes 0 and 1 keep the two flows apart in onRequestPermissionsResult, even though both ask for
   * the same permission.
   */
  private final static int REQUEST_INITPERMISSON = 0;

  private final static String[] PERMISSION_INITPERMISSON = { "android.permission.WRITE_EXTERNAL_STORAGE" };

  private final static int REQUEST_ONPERMISSIONDENIED = 1;

  private final static String[] PERMISSION_ONPERMISSIONDENIED = { "android.permission.WRITE_EXTERNAL_STORAGE" };

  private MineFragmentPermissionsDispatcher() {
  }

  static void initPermissonWithPermissionCheck(MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITPERMISSON)) {
      target.initPermisson();
    } else {
      // The action is not run here; it runs only later, from onRequestPermissionsResult, once the
      // user grants the permission.
      target.requestPermissions(PERMISSION_INITPERMISSON, REQUEST_INITPERMISSON);
    }
  }

  static void onPermissionDeniedWithPermissionCheck(MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONPERMISSIONDENIED)) {
      target.onPermissionDenied();
    } else {
      target.requestPermissions(PERMISSION_ONPERMISSIONDENIED, REQUEST_ONPERMISSIONDENIED);
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITPERMISSON:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initPermisson();
      }
      break;
      case REQUEST_ONPERMISSIONDENIED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onPermissionDenied();
      }
      break;
      // Codes from other requests the fragment made are ignored.
      default:
      break;
    }
  }
}
