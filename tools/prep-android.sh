#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied
# every AAR into target/aar-files. Extracts the AARs, jetifies vlayout and SmartRefreshLayout 2.x
# (both are built on the old support library), puts AAR classes into
# target/classes, compiles all resources with Debian's aapt (API-29 framework-res) into
# target/generated-sources/r (R.java per package) and target/resources.ap_, and writes
# Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$1" && pwd); t=$base/target; asmcp=$2   # $2: ASM jars (class path) for tools/Relocate.java
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f $fw ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf $t/aar $t/aar-res $t/generated-sources/r; mkdir -p $t/aar $t/aar-res $t/generated-sources/r $t/classes
for f in $t/aar-files/*.aar; do
  n=$(basename $f .aar); d=$t/aar/$n; mkdir -p $d; unzip -qo $f -d $d
  case $n in vlayout-*|refresh-*)  # built on the support library: jetify bytecode
    java -cp "$asmcp" $base/tools/Relocate.java \
      $d/classes.jar $d/classes-x.jar $(grep -v '^#' $base/tools/jetify.rules) 2>/dev/null
    mv $d/classes-x.jar $d/classes.jar
    if unzip -p $d/classes.jar | grep -a 'android/support/' >/dev/null; then echo "prep-android: $n still references android/support" >&2; fi;;
  esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qqo $j -d $t/classes -x 'META-INF/*' 'module-info.class' 2>/dev/null; done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    r=$t/aar-res/$n; mkdir -p $r; cp -r $d/res $r/res; cp $d/AndroidManifest.xml $r/
    # aapt v1 fixes: <id> tag -> <item type="id">, no format= on redeclared android: attrs, forward @id refs
    find $r/res -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    find $r/res \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
done
S=(); P=()
for r in $t/aar-res/*/; do S+=(-S "$r/res"); P+=("$(grep -o -m1 'package="[^"]*"' $r/AndroidManifest.xml | cut -d'"' -f2)"); done
pk=$(IFS=:; echo "com.callerix.ui:${P[*]}")  # com.callerix.ui: the maker's ui package, whose layouts live in the app res
aapt package -f -m --auto-add-overlay -M $base/src/main/AndroidManifest.xml -S $base/src/main/res "${S[@]}" \
  --extra-packages "$pk" -I $fw -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.callerix.gbzz
P
n_aar=$(ls $t/aar-files | wc -l); rm -rf $t/aar-files  # copy-dependencies refills it next build; no stale versions
echo "prep-android: $n_aar AARs, $(find $t/generated-sources/r -name R.java | wc -l) R.java files"
