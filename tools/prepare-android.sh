#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin wrote
# target/aars-main.txt and target/aars-all.txt (':'-separated AAR paths):
#  - unpacks every AAR into target/aars/; the classes of main AARs go to target/classes,
#    of test-only AARs (androidx.test:monitor) to target/test-classes
#  - runs aapt: R.java for the app and every AAR package, and the resource apk target/resources.ap_
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=${1:-$(pwd)}
T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: run tools/install-debian-deps.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: run tools/install-debian-deps.sh" >&2; exit 1; }

IFS=: read -r -a MAIN <<< "$(cat "$T/aars-main.txt")"
IFS=: read -r -a ALL  <<< "$(cat "$T/aars-all.txt")"

# another AAR set than last time: drop the class dirs so no stale AAR classes stay
if [ -f "$T/aars.stamp" ] && ! cmp -s "$T/aars.stamp" "$T/aars-all.txt"; then
  rm -rf "$T/classes" "$T/test-classes"
fi
rm -rf "$T/aars" "$T/generated-sources/aapt"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

is_main() { local a; for a in "${MAIN[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

RES_ARGS=()
PKGS=()
n=0
for aar in "${ALL[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n+1))
  d="$T/aars/$(printf %02d $n)-$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if is_main "$aar"; then dest="$T/classes"; main=1; else dest="$T/test-classes"; main=0; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/module-info.class"
  [ $main = 1 ] || continue
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not know aapt2's shorthand <id name="x"/>
    { grep -rlZ "<id " "$d/res" --include="*.xml" || true; } \
      | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    RES_ARGS+=(-S "$d/res")
  fi
done

EXTRA_PKGS=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" \
  --extra-packages "$EXTRA_PKGS" \
  -F "$T/resources.ap_"
cp "$T/aars-all.txt" "$T/aars.stamp"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
