#!/usr/bin/env bash
# Run by Maven: unpacks the AARs, packages the resources with aapt (and the libraries' R classes),
# writes Robolectric's test config and builds the native library.
set -eu
jdk=$1 t=target gen=target/generated-sources/r
rm -rf $t/aar-x $gen
mkdir -p $t/aar-x $gen $t/classes $t/native $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename $aar .aar)
  unzip -qo $aar -d $d
  for jar in $d/classes.jar $d/libs/*.jar; do [ ! -f $jar ] || unzip -qo $jar -d $t/classes; done
  [ -d $d/res ] || continue
  # aapt (v1) reads no <id name="x"/>
  find $d/res -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
  res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $t/gaktauapa.ap_ -J $gen
# The app's own R classes are the committed ones.
rm -rf $gen/com/ixrinor
gcc -shared -fPIC -I$jdk/include -I$jdk/include/linux src/main/cpp/gaktauapa.c -o $t/native/libgaktauapa.so
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/gaktauapa.ap_" \
  > $t/test-classes/com/android/tools/test_config.properties
