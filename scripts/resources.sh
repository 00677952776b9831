#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars
# (classes onto target/classes, res/ for aapt2), compiles and links the app's and the libraries'
# resources with Debian's aapt2 against framework-res.apk, keeps R.java's ids through --stable-ids,
# writes the libraries' R classes and the config through which Robolectric finds the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/cyririo/kasa/ghollak/R.java
mkdir -p "$T/aar" "$T/flat" "$T/classes/com/android/tools"
rm -rf "$T/generated-sources/r"
overlays=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
    done
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    [ -f "$T/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# R.java keeps its values: "public static int NAME = 0x7f..;" under "class TYPE" becomes
# "com.cyririo.kasa.ghollak:TYPE/NAME = 0x7f..", with a style's dots given back.
awk '/public static final class/ { type = $5 }
     /public static int/ { name = $4; value = $6; sub(";", "", value)
       if (type == "style") gsub("_", ".", name)
       print "com.cyririo.kasa.ghollak:" type "/" name " = " value }' "$APP_R" > "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml "${overlays[@]}" -R "$T/flat/app.zip" \
  --auto-add-overlay --stable-ids "$T/stable-ids.txt" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  --java "$T/generated-sources/r" -o "$T/resources.apk"
# the app's own R is src/main/java's R.java
rm -f "$T/generated-sources/r/com/cyririo/kasa/ghollak/R.java"

cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cyririo.kasa.ghollak
PROPS
