#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes into target/classes, compile its
# resources and the app's own with aapt2, then link them into R (app and library packages) and
# target/resources.ap_, and write the test_config.properties that Robolectric reads.
set -euo pipefail
target="$1"; framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
work="$target/aar-unpacked"; flat="$target/aapt-flat"; gen="$target/generated-sources/r"
rm -rf "$work" "$flat" "$gen"; mkdir -p "$work" "$flat" "$gen" "$target/classes" "$target/test-classes"
packages=(); libs=()
for aar in "$target"/aars/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$work/$name"
  mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF')
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    libs+=(-R "$flat/$name.zip")
  fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  [ -n "$pkg" ] && packages+=("$pkg")
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra="$(IFS=:; echo "${packages[*]}")"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${libs[@]}" -R "$flat/app.zip" --java "$gen" --extra-packages "$extra" \
  -o "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelverix.tiket
PROPS
