#!/usr/bin/env bash
# Android part of the Maven build, run by maven-antrun-plugin in generate-sources.
#  1. unpack each AAR / apklib that maven-dependency-plugin copied to $AAR_FILES into $AARS_DIR/<name>/
#  2. AAR classes (classes.jar, libs/*.jar) -> $CLASSES_DIR (target/classes);
#     apklib Java sources -> $APKLIB_SRC (a source root, compiled with the app)
#  3. aapt (Debian package aapt): app res + every library's res ->
#       R.java for the app, for $APP_EXTRA_PACKAGES and for every library package,
#       and the resource apk $RES_APK that Robolectric loads.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}" "${APP_EXTRA_PACKAGES:=}"
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$AARS_DIR" "$CLASSES_DIR"
for lib in "$AAR_FILES"/*.aar "$AAR_FILES"/*.apklib; do
  [ -e "$lib" ] || continue
  name=$(basename "$lib"); dir="$AARS_DIR/${name%.*}"
  if [ ! -f "$dir/.unpacked" ] || [ "$lib" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$lib" -d "$dir"; touch "$dir/.unpacked"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # -u: only missing or newer files; a jar without classes (support-v4's) would make unzip exit 11
    if [ -f "$jar" ] && [ "$(unzip -Z1 "$jar" | grep -c '\.class$')" -gt 0 ]; then
      unzip -qu "$jar" '*.class' -d "$CLASSES_DIR"
    fi
  done
done

res_args=(-S "$APP_RES")   # the leftmost -S wins: the app overrides the libraries
extra=()
[ -n "$APP_EXTRA_PACKAGES" ] && IFS=: read -r -a extra <<< "$APP_EXTRA_PACKAGES"
rm -rf "$APKLIB_SRC"; mkdir -p "$APKLIB_SRC"
for dir in "$AARS_DIR"/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  has_res=false
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then has_res=true; res_args+=(-S "$dir/res"); fi
  if [ -f "$dir/R.txt" ]; then
    if [ -s "$dir/R.txt" ]; then extra+=("$pkg"); fi   # AAR; an empty R.txt means no R class is needed
  elif $has_res; then
    extra+=("$pkg")                                   # apklib: no R.txt
  fi
  if [ -d "$dir/src" ]; then cp -r "$dir/src/." "$APKLIB_SRC/"; fi
done

rm -rf "$R_OUT"; mkdir -p "$R_OUT" "$(dirname "$RES_APK")"
extra_list=$(IFS=:; echo "${extra[*]}")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" \
  -J "$R_OUT" ${extra_list:+--extra-packages "$extra_list"} \
  -F "$RES_APK"
echo "android-res.sh: $(( ${#res_args[@]} / 2 )) res dirs; R for the app + ${#extra[@]} packages; $RES_APK"
