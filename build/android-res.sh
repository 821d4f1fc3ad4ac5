#!/usr/bin/env bash
# Android side of the build: unpacks the AARs that Maven copied to target/aars, puts their classes on the
# class path (target/classes) and runs Debian's aapt over the app's res/ and the AARs' res/, which writes
# R.java for the app and for every package named in $2, and the resource apk that Robolectric reads.
set -euo pipefail
target=$1
packages=$2
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk

res=()
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'; fi
  # Kotlin finds a library's top-level functions (activity-ktx's viewModels) through its .kotlin_module file
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
# aapt v1 reads no <id> tag in values: savedstate writes one.
sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' "$target"/aar/*/res/values/values.xml

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$packages" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
