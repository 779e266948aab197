#!/usr/bin/env bash
# Unzips each AAR (classes onto the class path, res/ into aapt) and makes R and the resource APK with aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res=(-S src/main/res)
assets=()
[[ -d src/main/assets ]] && assets+=(-A src/main/assets)
pkgs=()
for aar in "$T"/aars/*/*.aar; do
  dir=${aar%.aar}
  dest=$T/classes
  [[ $aar == "$T"/aars/test/* ]] && dest=$T/test-classes
  rm -rf "$dir" && unzip -qq "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -qqo "$jar" -d "$dest"; fi
  done
  if [[ -s $dir/R.txt && -d $dir/res ]]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [[ -n $(ls -A "$dir/assets" 2>/dev/null) ]]; then assets+=(-A "$dir/assets"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
# The app's Manifest class is checked in; aapt's copy of it would clash.
rm -f "$T/generated-sources/r/com/app/cricketapp/Manifest.java"
