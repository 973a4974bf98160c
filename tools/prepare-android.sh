#!/usr/bin/env bash
# Run by the pom in generate-sources, inside target/. Maven puts no AAR on a class path, so this unpacks
# each AAR that the copy-aars step left in target/aar, puts its classes.jar and libs/*.jar into
# target/classes, and has Debian's aapt make R (target/generated-sources/r) and the resource package that
# Robolectric reads through com/android/tools/test_config.properties.
# Arguments: the project's base directory, the framework-res.apk for aapt's -I, AARs whose res is not
# linked, and the project's own R packages besides the manifest's (colon-separated).
set -eu
base=$1 framework=$2 skip=" $3 " own=$4
mkdir -p aar-x classes generated-sources/r test-classes/com/android/tools
res='' extra=":$own"
[ -d "$base/src/main/res" ] && res="-S $base/src/main/res"
for f in aar/*.aar; do
  n=$(basename "$f" .aar)
  rm -rf "aar-x/$n"; unzip -qo "$f" -d "aar-x/$n"
  for j in "aar-x/$n/classes.jar" "aar-x/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes
  done
  case "$skip" in *" ${n%%-[0-9]*} "*) continue ;; esac
  [ -d "aar-x/$n/res" ] || continue
  # This aapt reads <item type="id"/> but not the newer <id/> form of the same resource.
  [ -f "aar-x/$n/res/values/values.xml" ] &&
    sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "aar-x/$n/res/values/values.xml"
  res="$res -S aar-x/$n/res"
  extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$n/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
  $res --extra-packages "${extra#:}" -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
