#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes on the
# class path (target/classes), compiles and links the app's and the libraries' resources with
# aapt2 against the given framework-res.apk, writes R for the app and for each library package,
# and the test_config.properties that Robolectric reads.
set -euo pipefail
FRAMEWORK="$1"
cd "$(dirname "$0")/.."
T=${2:-${BUILD_DIR:-target}}
mkdir -p $T/aar $T/res-flat $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # SmartRefreshLayout 2.1.0 was built against the old support library: rewrite it to AndroidX as Jetifier does.
    if [[ $name == refresh-layout-kernel-* ]]; then
      java -cp "$T/jetifier/*" build-tools/Jetify.java "$dir/classes.jar" "$dir/classes-androidx.jar"
      mv "$dir/classes-androidx.jar" "$dir/classes.jar"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d $T/classes
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o $T/res-flat/$name.zip
    fi
    touch "$dir/.done"
  fi
done
rm -f $T/res-flat/app.zip
if [ -d src/main/res ]; then aapt2 compile --dir src/main/res -o $T/res-flat/app.zip; fi
LIBS=()
for z in $T/res-flat/*.zip; do [ "$z" != $T/res-flat/app.zip ] && LIBS+=(-R "$z"); done
APP=()
[ -f $T/res-flat/app.zip ] && APP=(-R $T/res-flat/app.zip)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt2 link --auto-add-overlay -I "$FRAMEWORK" "${LIBS[@]}" "${APP[@]}" "${ASSETS[@]}" \
  --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
  --custom-package rolex.video.status.maker --output-text-symbols $T/R.txt -o $T/resources.ap_
python3 build-tools/library-r.py $T/R.txt $T/aar $T/generated-sources/r
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=rolex.video.status.maker
PROPS
