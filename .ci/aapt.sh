#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# and makes R for the app and, through --extra-packages, for each library (Debian's aapt).
set -e
T=target
rm -rf $T/aar/x
mkdir -p $T/aar/x $T/classes $T/test-classes $T/generated-sources/r
RES=""
PKGS=""
for kind in main test; do
  [ -d $T/aar/$kind ] || continue
  if [ $kind = main ]; then OUT=$T/classes; else OUT=$T/test-classes; fi
  for aar in $T/aar/$kind/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $OUT
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $OUT; done
    if [ $kind = main ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && PKGS="$PKGS:$p"
      case "$p" in androidx.*) ;; *) [ -d "$d/res" ] && RES="$RES -S $d/res" ;; esac
    fi
  done
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $RES -A src/main/assets --extra-packages "${PKGS#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
