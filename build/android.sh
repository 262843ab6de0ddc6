#!/bin/sh
# Android build step for Maven (generate-sources): unpacks the AndroidX AARs that Maven copied to
# target/aar, builds the database asset from src/main/sql, and runs Debian's aapt, which makes R
# for com.norvonor, com.priletia and every AAR package, and target/resources.ap_ for Robolectric.
set -e
T=target
rm -rf $T/aar-x $T/assets $T/generated-sources/r
mkdir -p $T/aar-x $T/assets/databases $T/generated-sources/r $T/classes $T/test-classes

res="" pkgs="com.priletia"
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    [ -d "$d/res" ] && res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
# test-only AARs (androidx.test, from Robolectric)
for aar in $T/aar-test/*.aar; do
    [ -f "$aar" ] || continue
    unzip -qo -j "$aar" classes.jar -d $T/aar-x/test
    unzip -qo $T/aar-x/test/classes.jar -d $T/test-classes
done

sqlite3 $T/assets/databases/arch21.s3db < src/main/sql/arch21.sql
# the icon fonts are copies of DejaVu Sans (Debian's fonts-dejavu-core)
for f in MaterialIcons-Regular.ttf MaterialFont.ttf; do
    cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf $T/assets/$f
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $res -A $T/assets --extra-packages "$pkgs" \
    -J $T/generated-sources/r -F $T/resources.ap_
