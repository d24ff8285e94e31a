#!/usr/bin/env bash
# Run by Maven at generate-sources with the project and build folders. Unpacks every AAR copied to
# <build>/aars into a folder of its own, puts its classes into <build>/classes,
# makes com.zallabex.aiiagephone.R and the libraries' R classes and the resource apk with Debian's aapt, and
# writes Robolectric's test_config.properties.
set -euo pipefail
top=$(cd "$1" && pwd)
out=${2:-$top/target}
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$gen" "$out/test-config/com/android/tools"
res=(-S "$top/src/main/res")
pkgs=()
while read -r aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar"); }
done < <(find "$out/aars" -name '*.aar')
while read -r manifest; do
  dir=$(dirname "$manifest")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out/classes" && jar xf "$jar")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  fi
done < <(find "$out/aars" -name AndroidManifest.xml | sort)
rm -rf "$out/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_" \
  --extra-packages "$extra"
# The first commit holds the generated Manifest.java: keep aapt's copy out of the build.
rm -f "$gen/com/zallabex/aiiagephone/Manifest.java"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_custom_package=com.zallabex.aiiagephone
android_merged_manifest=$top/src/main/AndroidManifest.xml
PROPS
