#!/usr/bin/env bash
# Android build step (Maven's generate-sources): unpacks the AARs that Maven copied, puts their
# classes on the class path, and links the app's resources with theirs through
# Debian's aapt into every R class and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/../.." && pwd)
out=$target/android
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

# The AARs' classes go into target/classes, which both compilers and the tests have on their class
# path (Maven puts no AAR there). Their META-INF keeps the .kotlin_module files.
stamp=$out/classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$out/aars" -newer "$stamp" -name '*.aar')" ]; then
  rm -rf "$out/unpacked"
  mkdir -p "$out/unpacked" "$target/classes"
  for aar in "$out"/aars/*.aar; do
    dir=$out/unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$target/classes" && jar xf "$j"); fi
    done
    if [ -d "$dir/res" ]; then
      # Forms that aapt v1 cannot read: <id name=".."/> in values files, a format on an android:
      # attribute inside a declare-styleable, and a layout's @id/ to a view declared further on.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
  done
  rm -f "$target/classes/META-INF/MANIFEST.MF"
  touch "$stamp"
fi

# Every package that needs an R class: each library's own, and the other packages of this app
# that import R (one res/ serves them all).
packages=(com.zaldanor.android.picturexx.settings com.zaldanor.android.guide.memo12763
  com.zaldanor.android.guide.memo50551 com.zaldanor.android.guide.memo50552
  com.zaldanor.android.detain.memo26781 com.zaldanor.android.retain.memo25060)
resdirs=()
for dir in "$out"/unpacked/*; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${resdirs[@]}" -I "$framework" -I "$out/android-all-14.jar" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -A "$root/src/main/assets" -F "$out/resources.ap_"

# Robolectric finds the app through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.zaldanor.android.picturexx.business
PROPS
