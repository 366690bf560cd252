set -e
command -v aapt >/dev/null || { apt-get update; apt-get install -y aapt; }
npm install
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main T=target
D=$T/dependency CP=$T/classes S="-S $C/res" P=com.getcapacitor.android
rm -rf $T/aar
mkdir -p $T/aar $T/gen
for a in $D/*.aar; do
  d=$T/aar/$(basename $a .aar)
  unzip -q $a -d $d
  CP=$CP:$d/classes.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || S="$S -S $d/res"
done
sed -i 's/<id name=/<item type="id" name=/g' $T/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -I $D/android-all-*.jar -M src/main/AndroidManifest.xml $S \
  -A src/main/assets -A $C/assets --extra-packages $P -J $T/gen -F $T/app.apk
rm $T/gen/ir/drarotro/app/R.java
CP=$CP:$(echo $D/*.jar | tr ' ' :)
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
java -cp src/test/resources:$CP org.junit.runner.JUnitCore ir.drarotro.app.MainActivityTest
