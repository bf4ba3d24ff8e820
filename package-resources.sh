# Packages the manifest and resources into target/resources.ap_, each at the id that R.java
# gives it, and takes androidx.test:monitor's classes out of its AAR. $1: android-all's jar, $2: monitor's AAR.
set -e
rm -rf target/res target/monitor
mkdir -p target
cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" }
  / class / { type = $5 }
  / int / { name = $4; if (type == "style") gsub(/_/, ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, $6 }
  END { print "</resources>" }' src/main/java/com/calrodor/senvariummobile/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/resources.ap_ \
  -I "$1"
unzip -q "$2" classes.jar -d target/monitor
