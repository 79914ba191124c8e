#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources):
# explodes the AAR dependencies (classes onto the class path, res/ patched for Debian's aapt v1),
# links the app's and the libraries' resources with aapt into the app R, the library R classes and
# target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=${2:-}
cd "$BASE"

# 1. AARs: classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes),
#    res/ copied to target/aar-res/<aar> with the aapt v1 fixes.
stamp="$T/aars/.list"
list=$(ls "$T/aar-main" "$T/aar-test" 2>/dev/null | sort | md5sum)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ] || [ ! -d "$T/classes/androidx" ]; then
  rm -rf "$T/aars" "$T/aar-res"
  mkdir -p "$T/aars" "$T/aar-res" "$T/classes" "$T/test-classes"
  for aar in "$T"/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    dest="$T/classes"
    [ -f "$T/aar-main/$name.aar" ] || dest="$T/test-classes"
    d="$T/aars/$name"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
    done
    [ "$dest" = "$T/classes" ] || continue
    if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
      r="$T/aar-res/$name"
      cp -r "$d/res" "$r"
      # API 30+ qualifiers are beyond aapt v1's framework (framework-res.apk is API 29).
      find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      find "$r" -path '*/values*' -name '*.xml' -exec perl -pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#(<attr) format="[^"]*" (name="android:[^"]+")#$1 $2#g;
        s#(<attr name="android:[^"]+") format="[^"]*"#$1#g;
        s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="$1" type="dimen">$2</item>#g;
      ' {} +
      find "$r" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
      pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      echo "$pkg" >> "$T/aars/.packages"
    fi
  done
  # android:lStar (API 31) declared in an include package, with its real id.
  s="$T/android-stub"
  mkdir -p "$s/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$s/AndroidManifest.xml"
  cat > "$s/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$s/AndroidManifest.xml" -S "$s/res" -I "$FW" -F "$s/android-stub.apk" 2>&1 \
    | grep -v -e 'beyond type entryCount' -e 'entry count inconsistent' || true
  echo "$list" > "$stamp"
fi

# 2. The app's res: aapt v1 has no navigation type, so the graphs are linked as xml.
rm -rf "$T/app-res" "$T/generated-sources/r" "$T/generated-sources/r-libs"
cp -r src/main/res "$T/app-res"
if [ -d "$T/app-res/navigation" ]; then
  mkdir -p "$T/app-res/xml"
  mv "$T/app-res/navigation"/*.xml "$T/app-res/xml/"
  rmdir "$T/app-res/navigation"
fi
find "$T/app-res" -name '*.xml' -exec perl -pi -e 's#\@navigation/#\@xml/#g' {} +

libs=()
for r in "$T"/aar-res/*; do [ -d "$r" ] && libs+=(-S "$r"); done
pkgs=$(sort -u "$T/aars/.packages" | paste -sd: -)
mkdir -p "$T/generated-sources/r"
rm -f "$T/resources.ap_"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$T/app-res" "${libs[@]}" "${assets[@]}" \
  -I "$FW" -I "$T/android-stub/android-stub.apk" --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 \
  | grep -v -e 'beyond type entryCount' -e 'entry count inconsistent' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 3. R post-processing: no comments (slow for kapt), library R classes apart (javac only),
#    R.navigation.<graph> = R.xml.<graph>.
find "$T/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +
mkdir -p "$T/generated-sources/r-libs"
( cd "$T/generated-sources/r" && find . -name R.java ! -path './com/brareren/audit2/R.java' \
    -exec cp --parents {} ../r-libs/ \; -delete )
appr="$T/generated-sources/r/com/brareren/audit2/R.java"
navs=$( (find src/main/res/navigation -name '*.xml' 2>/dev/null || true) | xargs -r -n1 basename | sed 's/\.xml$//')
if [ -n "$navs" ]; then
  body=$(for n in $navs; do echo "    public static final int $n = R.xml.$n;"; done)
  perl -0pi -e 's#\}\s*$##s' "$appr"
  printf '  public static final class navigation {\n%s\n  }\n}\n' "$body" >> "$appr"
fi

# 4. Robolectric reads the manifest and the linked resources from this class-path file.
cfg="$T/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.brareren.audit2
CFG

# 5. The framework getters the SDK gives Kotlin as nullable (see tools/NullableReturns.java).
if [ ! -f "$T/classes/android/content/SharedPreferences.class" ]; then
  java -cp "$T/kotlin-plugins/asm-9.7.jar" tools/NullableReturns.java "$ANDROID_ALL" "$T/classes" \
    android/content/SharedPreferences android/os/BaseBundle android/os/Bundle android/content/Intent
fi

# 6. kotlin-parcelize-compiler is built for the shaded compiler; kotlin-maven-plugin runs the
#    unshaded one.
kp="$T/kotlin-plugins"
if [ ! -f "$kp/kotlin-parcelize-compiler-unshaded.jar" ]; then
  java -cp "$kp/asm-9.7.jar:$kp/asm-commons-9.7.jar:$kp/asm-tree-9.7.jar" tools/Relocate.java \
    "$kp/kotlin-parcelize-compiler.jar" "$kp/kotlin-parcelize-compiler-unshaded.jar"
fi
