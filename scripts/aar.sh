#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): unpacks the AARs that Maven copied into
# target/aar (runtime) and target/aar-test (test only), puts their classes on the class paths,
# mends library resources that aapt1 rejects, and runs aapt to make R and target/resources.ap_.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/unpacked $T/classes $T/test-classes $T/generated-sources/r

res_dirs=()
packages=()
for kind in aar aar-test; do
  out=$T/classes
  [ $kind = aar-test ] && out=$T/test-classes
  for a in $T/$kind/*/*.aar; do
    [ -e "$a" ] || continue
    x=$T/unpacked/$(basename "$a" .aar)
    if [ ! -f "$x/.unpacked" ]; then
      rm -rf "$x"; mkdir -p "$x"
      unzip -qo "$a" -d "$x"
      if [ -d "$x/res" ]; then
        # aapt1 reads neither <id name=..> nor a format on android: attrs, nor @id/ to an id it has not seen
        find "$x/res" -name '*.xml' -path '*values*' -exec sed -i -E \
          -e 's/<id name=/<item type="id" name=/g' \
          -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' \
          -e 's/(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"/\1\2/g' {} +
        find "$x/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
      fi
      touch "$x/.unpacked"
    fi
    if [ ! -f "$out/.aar-$(basename "$x")" ]; then
      for j in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' '*.kotlin_module'
      done
      touch "$out/.aar-$(basename "$x")"
    fi
    if [ $kind = aar ] && [ -d "$x/res" ]; then
      res_dirs+=(-S "$x/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

# aapt: skip when the app's manifest, res and assets are older than the last run
ap=$T/resources.ap_
if [ ! -f "$ap" ] || [ ! -f $T/generated-sources/r/com/belrotra/huisou/R.java ] \
   || [ -n "$(find src/main/AndroidManifest.xml src/main/res src/main/assets pom.xml -newer "$ap" 2>/dev/null | head -1)" ]; then
  extra=$(IFS=:; echo "${packages[*]}")
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
    -S src/main/res "${res_dirs[@]}" -A src/main/assets \
    -J $T/generated-sources/r --extra-packages "$extra" -F $ap
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$ap
android_custom_package=com.belrotra.huisou
PROPS
