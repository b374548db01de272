#!/usr/bin/env bash
# Resource step of the Maven build (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path, compiles
# src/main/res with the libraries' res folders through Debian's aapt, and writes Robolectric's config.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar/x" "$t/gen"
mkdir -p "$t/aar/x" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
    d=$t/aar/x/$(basename "$aar" .aar)
    [ -d "$d" ] && continue # the test copy repeats every runtime AAR
    unzip -qo "$aar" -d "$d"
    out=$t/classes
    case $aar in "$t"/aar/test/*) out=$t/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$d/res" ]; then
        # aapt v1 takes ids in values only as <item type="id">
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/gen" -F "$t/resources.ap_"
# The committed R classes of the app and of androidx.cardview stay the ones compiled.
rm -f "$t/gen/com/ElleNia/GtaMods/Addons/R.java" "$t/gen/androidx/cardview/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ElleNia.GtaMods.Addons
EOF
