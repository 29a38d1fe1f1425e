#!/usr/bin/env bash
# Run by Maven (process-sources): puts the AARs' classes in target/classes, as Maven puts no AAR
# on a class path, and makes R (the app's and each library's) and target/resources.ap_ with
# Debian's aapt from src/main/res and the AARs' resources.
set -e
cd "$(dirname "$0")"
gen=target/generated-sources/r
mkdir -p $gen target/classes
res=()
packages=()
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        # Two forms aapt1 refuses: <id name=…/> and format= on android: attributes.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
java Jetify.java target/classes/com/scwang
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $gen -F target/resources.ap_
