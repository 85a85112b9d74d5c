#!/usr/bin/env bash
# Android part of the plain-Maven build; maven-antrun-plugin runs it in generate-sources.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = classpath with jetifier-processor
# In : target/aars/*.aar       compile/runtime-scope AARs (maven-dependency-plugin:copy-dependencies)
#      target/aars-test/*.aar  test-scope AARs (e.g. androidx.test:monitor, needed by Robolectric)
# Out: target/classes, target/test-classes   classes.jar + libs/*.jar of those AARs (jetified)
#      target/generated-sources/r            R.java: app package + every AAR package with resources
#      target/app-resources.ap_              resources.arsc + compiled XML + manifest (aapt -F)
#      target/test-classes/com/android/tools/test_config.properties   (read by Robolectric)
set -euo pipefail
BASE=$1 T=$2 JETIFIER_CP=$3
APP_PACKAGE=com.ww.bubuzheng
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29)

# 1. aapt (v1) and the platform resources, from Debian.
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "[android-prep] installing Debian packages aapt android-framework-res"
  SUDO=; [ "$(id -u)" = 0 ] || SUDO="sudo -n"
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# 2. Jetify + unpack AARs, their classes into target/classes and target/test-classes.
rm -rf "$T/aar"
"${JAVA_CMD:-java}" -cp "$JETIFIER_CP" "$BASE/build/AarPrep.java" "$T/aar" \
  "$T/aars" "$T/classes" "$T/aars-test" "$T/test-classes"

# 3. Resource dirs and packages of the compile/runtime AARs.
RES_ARGS=() PACKAGES=()
mkdir -p "$T/merged-assets"
for dir in "$T"/aar/aars/*/; do
  dir=${dir%/}
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/merged-assets/"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # AAR resources are written for aapt2; rewrite what aapt (v1) rejects (no-ops where absent):
  #   <id name="x"/>                       -> <item type="id" name="x"/>    lifecycle 2.3, savedstate 1.1
  #   <attr format="f" name="android:x"/>   -> <attr name="android:x"/>      constraintlayout 2.0
  #   <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...>   material 1.6
  #   "@id/x" used before its "@+id/x"      -> "@+id/x"                      material 1.4+ layouts
  # and drop resource dirs for API 30+ (-v30 ...): they name platform resources (e.g.
  # @android:color/system_neutral1_1000, API 31) that the API 29 framework-res.apk lacks.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  rm -rf "$dir"/res/*-v3[0-9] "$dir"/res/*-v3[0-9]-*
  RES_ARGS+=(-S "$dir/res")
  PACKAGES+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"

# 4. aapt: R.java for the app and (--extra-packages) for each AAR package and for the bundled
#    ad SDK com.callarex.ad, whose sources use their own R; the resource APK.
#    For a resource defined in several -S dirs the leftmost wins, so the app's res/ goes first;
#    --auto-add-overlay lets the AAR dirs add resources the app's res/ does not have.
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$T/merged-assets" \
  -J "$T/generated-sources/r" \
  --extra-packages "$( (printf '%s\n' "${PACKAGES[@]}"; echo com.callarex.ad) | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)" \
  -F "$T/app-resources.ap_"

# 5. Robolectric reads this classpath resource (AGP writes the same keys for unit tests).
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app-resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PACKAGE
PROPS
echo "[android-prep] $(( ${#RES_ARGS[@]} / 2 )) AARs with resources; R classes for $APP_PACKAGE + ${#PACKAGES[@]} packages"
