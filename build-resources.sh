#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, runs Debian's
# aapt over the app's and the libraries' resources, and writes R for the app and each library.
set -euo pipefail
cd "$(dirname "$0")"
T=target; GEN=$T/generated-sources/r; AAR=$T/aar
rm -rf "$AAR" "$GEN"; mkdir -p "$AAR" "$GEN" $T/classes
RES=(-S src/main/res)
for f in $T/aars/*.aar; do
  d=$AAR/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # Fixes for this aapt: bare <id/> items, format= on android: attrs, "@id/" outside values.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g;
      s/<attr format="[^"]*" (name="android:)/<attr \1/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    RES+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J $GEN -F $T/resources.ap_ \
  --output-text-symbols $T "${RES[@]}" --extra-packages com.dadi.diia.video
# Each library's R holds its own names, with the values of the app's R.txt.
for d in $AAR/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$GEN/${pkg//.//}"
  awk 'NR==FNR { line[$2" "$3]=$0; next } ($2" "$3) in line { print line[$2" "$3] }' $T/R.txt "$d/R.txt" |
    sort -s -k2,2 | awk -v pkg="$pkg" 'BEGIN { print "package " pkg ";\npublic final class R {" }
      $2 != t { if (t != "") print "}"; t = $2; print "public static final class " t " {" }
      { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); print "public static final " $1 " " $3 " = " v ";" }
      END { if (t != "") print "}"; print "}" }' > "$GEN/${pkg//.//}/R.java"
done
