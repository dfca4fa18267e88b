#!/usr/bin/env bash
# Makes R (for com.ng.mangazone and for each library package whose AAR code reads its own R) and the
# resource APK that Robolectric loads, with Debian's aapt linked against its framework-res.apk (API 29).
# Usage: aapt.sh PROJECT_ROOT AARS_DIR OUT_DIR
set -euo pipefail
root=$1 aars=$2 out=$3
rm -rf "$out/r" && mkdir -p "$out/r" "$out/assets" "$out/robolectric/com/android/tools"
args=(-S "$root/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  # a library's R is made when its classes read it
  if [ -n "$pkg" ] && grep -rqaF "${pkg//.//}/R\$" "$aars/../classes"; then pkgs+=("$pkg"); fi
done
# the bundled ad SDK com.vallania.sdk reads its own R from the app's resources
if [ -d "$root/src/main/java/com/vallania/sdk" ]; then pkgs+=(com.vallania.sdk); fi
if [ -d "$root/src/main/assets" ]; then args+=(-A "$root/src/main/assets"); fi  # Robolectric reads assets from the resource APK
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/r" ${extra:+--extra-packages "$extra"} -F "$out/resources.ap_"
if [ -d "$root/src/main/assets" ]; then cp -r "$root/src/main/assets/." "$out/assets/"; fi
cat > "$out/robolectric/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.ng.mangazone
EOT
