#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AndroidX/material/Glide AARs that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path, and runs
# Debian's aapt over the app's and the AARs' resources to make R classes and target/resources.ap_.
# It also writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res_args=() pkgs=()
# material, appcompat and appcompat-resources first: their resources override the others'.
order() { ls "$1" | awk '/^material-/{print 0, $0; next} /^appcompat-resources/{print 2, $0; next} /^appcompat-/{print 1, $0; next} {print 3, $0}' | sort | cut -d' ' -f2; }
for scope in compile test; do
  dir=$t/aars/$scope
  [ -d "$dir" ] || continue
  dest=$t/classes; [ $scope = test ] && dest=$t/test-classes
  for aar in $(order "$dir"); do
    u=$t/aar-unpacked/${aar%.aar}
    mkdir -p "$u" && unzip -qo "$dir/$aar" -d "$u"
    for jar in "$u"/classes.jar "$u"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    if [ $scope = compile ] && [ -d "$u/res" ] && [ -n "$(ls -A "$u/res")" ]; then
      res_args+=(-S "$u/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$u/AndroidManifest.xml" | head -1)
    [ $scope = compile ] && [ -n "$pkg" ] && pkgs+=("$pkg")
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$t/resources.ap_"
  [ -d src/main/assets ] && echo "android_merged_assets=$base/src/main/assets"
  echo "android_custom_package=com.bill.my.fy"
} > "$t/test-classes/com/android/tools/test_config.properties"
