#!/bin/sh
# Unpacks the AARs, builds R classes with Debian's aapt and writes Robolectric's test config.
set -e
T=target; X=$T/aar-x; R=$T/generated-sources/r
rm -rf $X $R; mkdir -p $X $R $T/classes $T/test-classes/com/android/tools
res=""
for a in $T/aars/*.aar $T/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=$X/$(basename $a .aar); unzip -qo $a -d $d
  case $a in *test-aars*) out=$T/test-classes;; *) out=$T/classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $out; fi; done
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' | xargs -r sed -i -e 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g'
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $R --output-text-symbols $T -F $T/app.apk
for p in $(for d in $X/*; do [ ! -s $d/R.txt ] || sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1; done | sort -u); do
  f=$R/$(echo $p | tr . /)/R.java; mkdir -p $(dirname $f)
  for d in $X/*; do if [ -s $d/R.txt ] && grep -q "package=\"$p\"" $d/AndroidManifest.xml; then cat $d/R.txt; fi; done | sort -k2,2 -k3,3 -u |
  awk -v p=$p 'NR==FNR { k=$2" "$3; $1=$2=$3=""; v[k]=$0; next }
    !(($2" "$3) in v) { next }
    $2!=t { if (t) print "}"; t=$2; print "public static final class " t " {" }
    { print "public static final " $1 " " $3 " =" v[$2" "$3] ";" }
    BEGIN { print "package " p "; public final class R {" } END { if (t) print "}"; print "}" }' $T/R.txt - > $f
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jalvazo.bus_wallpaper\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.apk" > $T/test-classes/com/android/tools/test_config.properties
