#!/usr/bin/env bash
# Build step before compiling: puts the support library AARs' classes on the class paths, links
# the app's resources with theirs through Debian's aapt (R.java and a resource apk that
# Robolectric reads), and builds the game's native library libAwakened.so with gcc.
set -euo pipefail
target=$1
aars=$target/aars; gen=$target/generated-sources/r; native=$target/native
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$native" "$target/aar-res"
res_args=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in androidx.test*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  if unzip -l "$aar" classes.jar >/dev/null 2>&1; then
    unzip -o -q -p "$aar" classes.jar > "$target/aar-res/$name.jar"
    unzip -o -q "$target/aar-res/$name.jar" -d "$out"
  fi
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    rm -rf "$target/aar-res/$name"; unzip -o -q "$aar" 'res/*' -d "$target/aar-res/$name"
    res_args+=(-S "$target/aar-res/$name/res")
  fi
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.apk" \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/app.apk
android_custom_package=com.fennodor.awakenedhorror
PROPS
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$native/libAwakened.so" src/main/c/awakened.c -lm
