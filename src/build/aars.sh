#!/usr/bin/env bash
# Unpacks the aars that Maven resolved (the path list in $1): each classes.jar into target/classes,
# each res/ through Debian's aapt into R classes and target/resources.ap_, which Robolectric reads
# through com/android/tools/test_config.properties.
set -e
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes target/test-classes/com/android/tools
res=() packages=()
for aar in ${1//:/ }; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        # aapt 1 reads neither <id name=".."/> nor API 31's android:lStar, missing from its framework-res.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
            's#<id name="([^"]*)" */>#<item name="\1" type="id"/>#g; s#android:lStar"#android_lStar" format="float"#g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
        [ "$package" = androidx.core ] || packages+=("$package")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --custom-package androidx.core --extra-packages "$extra" -J target/r -F target/resources.ap_
javac -nowarn -d target/classes $(find target/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
