#!/usr/bin/env bash
# Build step run by the pom (generate-sources): makes what Maven can't for an Android app.
# 1. unpacks the AARs and rewrites the three forms of library resources that Debian's aapt refuses,
# 2. writes R for the app and every library package with aapt, and the resource package Robolectric loads,
# 3. puts each AAR's classes on the class path (target/classes; androidx.test:monitor in target/test-classes),
# 4. copies src/main/java less the files of build/excluded-sources.txt (or the list given second) into target/main-src.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$base/target}"
excluded="${2:-$base/build/excluded-sources.txt}"
aars="$target/aars"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. AARs unpacked, one folder each, and their resources
mkdir -p "$aars"
for aar in "$target"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
if [ ! -e "$aars/.patched" ]; then
  find "$aars" -path '*/res/values*' -name '*.xml' -print0 |
    xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g;
      s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find "$aars" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  touch "$aars/.patched"
fi

# 2. R and the resource package
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --non-constant-id -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" -I "$framework" -J "$target/generated-sources/r" \
  -F "$target/mgen.ap_" --extra-packages "$extra"
{
  echo "android_resource_apk=$target/mgen.ap_"
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.valvaria.mgen"
  [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets"
} > "$target/test-classes/com/android/tools/test_config.properties"

# 3. AAR classes
if [ ! -e "$aars/.unzipped" ]; then
  for dir in "$aars"/*/; do
    out="$target/classes"
    case "$(basename "$dir")" in monitor*) out="$target/test-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
  done
  touch "$aars/.unzipped"
fi

# 4. sources less the excluded list
rm -rf "$target/main-src"
mkdir -p "$target/main-src"
cp -a "$base/src/main/java/." "$target/main-src/"
{ grep -v '^[[:space:]]*\(#\|$\)' "$excluded" || true; } | while read -r file; do
  rm -f "$target/main-src/$file"
done
