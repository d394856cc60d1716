#!/usr/bin/env bash
# Android resource/AAR step for the Maven build (run by exec-maven-plugin in generate-sources).
#  - unpacks every AAR's classes.jar + libs/*.jar into target/classes (main AARs)
#    or target/test-classes (test-only AARs), merging META-INF/services files;
#  - runs aapt (Debian's aapt1) over app res + every AAR's res -> target/resources.ap_ and R.java
#    for the app package and every library package that has an R.txt, compiled into target/classes;
#  - writes com/android/tools/test_config.properties for Robolectric's binary-resources mode;
#  - generates com.rallavex.BuildConfig as Gradle would, from the pom's properties (env BC_*).
# Needs: apt-get install -y aapt android-framework-res ; unzip ; javac
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
cd "$BASE"
T=${2:-$BASE/target}
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X="$T/aar-x"; GEN="$T/generated-sources/r"; RCLS="$T/r-classes"
rm -rf "$X" "$GEN" "$RCLS"
mkdir -p "$X" "$GEN" "$RCLS" "$T/classes" "$T/test-classes"

res_args=(); pkgs=()

unpack_jar() { # jar destdir
  local jar=$1 dest=$2 f
  unzip -q -o "$jar" -d "$dest" -x 'META-INF/services/*' 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class' \
    >/dev/null 2>&1 || [ $? -eq 11 ]  # 11 = an exclude pattern matched nothing
  while read -r f; do
    [[ -z "$f" || "$f" == */ ]] && continue
    mkdir -p "$dest/$(dirname "$f")"
    { unzip -p "$jar" "$f"; echo; } >> "$dest/$f"
  done < <(unzip -Z1 "$jar" 'META-INF/services/*' 2>/dev/null || true)
}

process_aar() { # aar classes-destdir
  local aar=$1 dest=$2 name x pkg
  name=$(basename "$aar" .aar); x="$X/$name"
  mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unpack_jar "$x/classes.jar" "$dest"
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unpack_jar "$j" "$dest"; done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    sanitize_res "$x/res"
    res_args+=(-S "$x/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$x/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
}

# aapt1 (Android 10) does not know attributes/resources newer than API 29, nor aapt2-only syntax.
sanitize_res() {
  local r=$1 f
  for f in "$r"/values*/*.xml; do
    [ -f "$f" ] || continue
    # aapt2 short forms -> aapt1 forms
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
  done
  # android:lStar (API 31) is unknown to API-29 framework-res: drop it from color state lists / styleables
  { grep -rl 'lStar' "$r" 2>/dev/null || true; } | while read -r f; do
    sed -i -e 's/ *android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"[^>]*\/>/d' -e '/<item name="android:lStar">/d' "$f"
  done
  true
}

shopt -s nullglob
for aar in "$T"/aar/main/*.aar; do process_aar "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] && continue
  process_aar "$aar" "$T/test-classes"
done

# de-duplicate packages
mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$T/resources.ap_" 2> "$T/aapt.log" || { cat "$T/aapt.log" >&2; exit 1; }

# BuildConfig, as Gradle generates it (values from the pom)
mkdir -p "$GEN/${APP_PKG//.//}"
cat > "$GEN/${APP_PKG//.//}/BuildConfig.java" <<EOF
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = $BC_VERSION_CODE;
  public static final String VERSION_NAME = "$BC_VERSION_NAME";
  public static final String MAPS_API_KEY = "${BC_MAPS_API_KEY:-}";
  public static final String API_BASE_URL = "$BC_API_BASE_URL";
  public static final String UPDATE_URL = "$BC_UPDATE_URL";
  public static final String PLACES_URL = "$BC_PLACES_URL";
}
EOF

# compile all generated R classes straight into target/classes (no extra source root needed)
find "$GEN" -name '*.java' > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "build-android.sh: $(ls "$T"/aar/main/*.aar | wc -l) main + $(ls "$T"/aar/test/*.aar | wc -l) test AARs, ${#pkgs[@]} R packages, $(stat -c %s "$T/resources.ap_") byte resources.ap_"

