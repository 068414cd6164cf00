#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after dependency:build-classpath wrote target/aar-*.txt).
#  - unpacks every resolved AAR into target/aars/<name>/
#  - extracts classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  - aapt: app res + all AAR res -> target/generated-sources/r/**/R.java (app + --extra-packages) and
#    target/aapt/resources.ap_
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR=$(cd "${1:?basedir}" && pwd)
TARGET=${2:-$BASEDIR/target}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }
unpack() { unzip -qo "$1" -d "$2"; }   # zip dest

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$TARGET/aar-main.txt")
mapfile -t ALL < <(split "$TARGET/aar-test.txt")
declare -A IS_MAIN=(); for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done

rm -rf "$TARGET/aars" "$TARGET/generated-sources/r" "$TARGET/aapt"
mkdir -p "$TARGET/aars" "$TARGET/classes" "$TARGET/test-classes/com/android/tools" \
         "$TARGET/generated-sources/r" "$TARGET/aapt"

# aapt v1 has no "navigation" resource type: the app's graphs are compiled as xml resources (@navigation/ -> @xml/)
# and R.navigation is written after aapt with the same ids (NavInflater reads any xml resource).
APP_RES=$TARGET/aapt/app-res; rm -rf "$APP_RES"; mkdir -p "$APP_RES"; cp -r "$BASEDIR/src/main/res/." "$APP_RES/"
NAVS=()
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$APP_RES/xml"
  for f in "$APP_RES"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$APP_RES/xml/"; done
  rmdir "$APP_RES/navigation"
  { grep -rl '@navigation/' "$APP_RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
RES_ARGS=(-S "$APP_RES")        # first -S wins on duplicates: app, then AARs in pom order
ASSET_ARGS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")
PKGS=()
for aar in "${ALL[@]}"; do
  d=$TARGET/aars/$(basename "$aar" .aar); mkdir -p "$d"; unpack "$aar" "$d"
  if [ -n "${IS_MAIN[$aar]:-}" ]; then out=$TARGET/classes; else out=$TARGET/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # a library still built on android.support is rewritten to AndroidX first (tools/Jetify.java)
    if [ "$(unzip -p "$j" 2>/dev/null | grep -ac 'android/support/' || true)" != 0 ]; then
      java -cp "$TARGET/jetifier/*" "$BASEDIR/tools/Jetify.java" "$j" "$j.jetified.jar" && mv "$j.jetified.jar" "$j"
    fi
    unpack "$j" "$out"
  done
  [ -n "${IS_MAIN[$aar]:-}" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that Debian's aapt (v1) rejects:
    #   <id name="x"/>                                  -> <item type="id" name="x"/>
    #   <attr format=".." name="android:x"/> in styleables (redefines a framework attr) -> drop the format
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
done
# aapt v1 cannot resolve @id/x when x is only created by an "@+id/x" in a layout it compiles later:
# declare every @+id of app + AARs up front in a generated values file (lowest precedence).
IDS=$TARGET/aapt/ids-res/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do grep -rhoE '@\+id/[A-Za-z0-9_]+' "${RES_ARGS[$i]}" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt1_ids.xml"
RES_ARGS+=(-S "$TARGET/aapt/ids-res")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!s[$0]++' | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$TARGET/generated-sources/r" -F "$TARGET/aapt/resources.ap_"

if [ ${#NAVS[@]} -gt 0 ]; then
  R_JAVA=$TARGET/generated-sources/r/${APP_PKG//.//}/R.java
  { echo "    public static final class navigation {"
    for n in "${NAVS[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } > "$TARGET/aapt/nav.txt"
  sed -i '$ d' "$R_JAVA"; cat "$TARGET/aapt/nav.txt" >> "$R_JAVA"
fi
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/aapt/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: ${#ALL[@]} AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $APP_PKG + ${#PKGS[@]} library packages"
