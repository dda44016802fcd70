package com.study.adulttest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.study.adulttest.bean.GetStarCookBookListBean;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.dragger.bean.UserInfo;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.utils.DialogUtils;
import com.study.adulttest.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server replacement for each test and waits for the app's network round trips. */
public abstract class AppTestSupport {

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(8097);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the app's requests go out on IO threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets pending requests finish when a test checks that nothing happens. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static ApiService api() {
        return RetrofitUtils.getInstance().create(ApiService.class);
    }

    /** Logs in through the app's own service and keeps the token where the app keeps it. */
    public static void login(int type, String unionInfo) {
        UserInfo info = new UserInfo();
        info.setType(type);
        info.setUnionInfo(unionInfo);
        User user = new User();
        user.setParam(info);
        prefs().putValue("token", api().login(user).blockingFirst().getResult());
    }

    /** Ids of the logged-in account's collected resources, as the collect list asks for them. */
    public static List<String> starredIds() {
        GetStarCookBookListBean bean = new GetStarCookBookListBean();
        bean.setParam(new GetStarCookBookListBean.ParamBean());
        List<String> ids = new ArrayList<>();
        for (StarListResponse.ListBean item : api().getCollectList(bean).blockingFirst().getList()) {
            ids.add(item.getId());
        }
        return ids;
    }

    public static MySharedPreferences prefs() {
        return new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
    }

    /** Consent was given once, as the gate records it. */
    public static void agreed() {
        DialogUtils.saveAgree(RuntimeEnvironment.getApplication());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next screen the activity started, opened as the system would open it. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every shown text of a view tree, for finding what a screen shows. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
