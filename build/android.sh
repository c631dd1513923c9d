#!/usr/bin/env bash
# Run by the pom (generate-sources): unpacks each AAR's classes onto the class path, links the app's and the
# AARs' resources with Debian's aapt (an R for each package) and tells Robolectric where the result is.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/generated-sources $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
        unzip -qo "$a" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' >/dev/null
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*' >/dev/null; done
        # Debian's aapt reads no <id/> tag in values: write it the older way.
        find "$d" -path '*/res/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
apk=$t/resources.ap_
if [ ! -f $apk ] || [ ! -d $t/generated-sources/r ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml $t/aars -newer $apk -print -quit)" ]; then
    rm -rf $t/r.new && mkdir $t/r.new
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
        -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
        --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/r.new -F $apk 2> >(grep -v "libpng warning" >&2)
    rm -rf $t/generated-sources/r && mv $t/r.new $t/generated-sources/r
fi
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=elmemex.com.wp\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$apk" > $t/test-classes/com/android/tools/test_config.properties
