#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes (on the
# compile and test class paths), their res/ and packages to aapt, which writes R for the app and
# for each library package, and the resource package that Robolectric reads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
res=() pkgs=(com.lkx.library)
for aar in $T/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$extra" -F $T/app.ap_
