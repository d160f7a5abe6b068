#!/bin/bash
# Unpacks each AAR (classes onto the class path, res for aapt), runs aapt and compiles the R classes it writes.
set -e
t=target; rm -rf $t/aar-x $t/generated-sources/r; mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pk=()
for a in $t/aar/*.aar; do
  n=$(basename $a .aar); d=$t/aar-x/$n; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes; done
  if [ -d $d/res ]; then res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages $(IFS=:; echo "${pk[*]}") -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brataren.client
P
# The R classes go straight to target/classes: the first commit's R.java is excluded from the sources by name.
javac -nowarn --release 17 -encoding UTF-8 -d $t/classes $(find $t/generated-sources/r -name '*.java')
