#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes into target/classes, compile its
# resources and the app's own with aapt2, then link them into R (app and library packages) and
# target/resources.ap_, and write the test_config.properties that Robolectric reads.
set -euo pipefail
target="$1"; framework="$2"; android_all="$3"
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
# A device build's android.jar leaves findViewById's result unchecked by Kotlin, while
# android-all marks it android.annotation.Nullable. For the compile only, target/classes gets copies
# of the classes declaring findViewById with that annotation renamed to one Kotlin does not know;
# Maven deletes them again once the tests are compiled, so the tests run the real ones.
(cd "$target/classes" && unzip -qo "$android_all" 'android/view/View.class' 'android/view/View$*' \
  'android/view/Window.class' 'android/view/Window$*' 'android/app/Activity.class' 'android/app/Activity$*' \
  'android/app/Dialog.class' 'android/app/Dialog$*' &&
  perl -0777 -pi -e 's#Landroid/annotation/Nullable;#Landroid/annotation/Nullabl_;#g' \
  android/view/View*.class android/view/Window*.class android/app/Activity*.class android/app/Dialog*.class)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelverix.tiket
PROPS
