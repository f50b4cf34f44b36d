set -e
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S target/aar/appcompat-v7/res -S target/aar/cardview-v7/res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.v7.cardview:com.wellebex:com.wellebex.cardrecharge:com.wellebex.doctor:com.wellebex.gravida:com.wellebex.hosnavi:com.wellebex.iguide:com.wellebex.net:com.wellebex.netbus:com.wellebex.report:com.wellebex.register:com.wellebex.search:com.wellebex.selfpay:com.wellebex.umeng:com.wellebex.user:com.wellebex.wiki
