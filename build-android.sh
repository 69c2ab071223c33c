#!/usr/bin/env bash
# Android resource step of the Maven build (phase generate-sources):
#  1. unpacks every AAR that Maven copied to target/aar/{main,test},
#  2. puts their classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test),
#  3. merges the AARs' assets, src/main/assets and the Swiss Ephemeris files into target/merged-assets
#     and copies them to target/classes/assets (on the class path, as in an APK),
#  4. runs aapt on src/main/res plus each AAR's res: R.java for the app and every library package,
#     and the resource APK target/resources.ap_,
#  5. tells Robolectric where the manifest and the resource APK are.
set -euo pipefail
base=$1
target=$2
framework=$3

aars=$target/aars
rm -rf "$aars" "$target/merged-assets" "$target/generated-sources/aapt" "$target/classes/assets"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/merged-assets" "$target/generated-sources/aapt"

res_args=(-S "$base/src/main/res")
packages=()
for scope in main test; do
  classes=$target/classes
  if [ "$scope" = test ]; then classes=$target/test-classes; fi
  for aar in "$target/aar/$scope"/*.aar; do
    if [ ! -e "$aar" ]; then continue; fi
    dir=$aars/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
    done
    rm -rf "$classes/META-INF"
    if [ "$scope" = main ]; then
      if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$target/merged-assets/"; fi
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      fi
    fi
  done
done

if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$target/merged-assets/"; fi
# Swiss Ephemeris data (Debian's swe-basic-data): the app copies every *.se1 asset to filesDir/ephe.
if [ -d /usr/share/libswe/ephe ]; then
  for se1 in /usr/share/libswe/ephe/*.se1; do
    if [ -f "$se1" ]; then cp "$se1" "$target/merged-assets/"; fi
  done
fi

# In an APK the assets also sit under assets/ on the class path, where the PDF export's iText
# finds its fonts (BaseFont.createFont("assets/fonts/astr.ttf", ...)).
mkdir -p "$target/classes/assets"
cp -r "$target/merged-assets/." "$target/classes/assets/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$target/merged-assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.sytenia.design.forusall
EOF
