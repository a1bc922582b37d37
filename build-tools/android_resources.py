#!/usr/bin/env python3
"""Compiles src/main/res and src/main/AndroidManifest.xml with Debian's aapt2 into an APK whose
resource ids are the ones the R.java files under src/main/java give (package 0x5c), and writes the
test_config.properties through which Robolectric loads that APK as the app's resources.

Usage: python3 build-tools/android_resources.py [BUILD_DIR]   (BUILD_DIR defaults to target)
Writes BUILD_DIR/android-resources/resources.apk and BUILD_DIR/test-classes/com/android/tools/test_config.properties.
"""
import os
import re
import subprocess
import sys

PROJECT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def r_ids():
    """type/name -> id from every R.java: one table for the whole bundle, so one name has one id."""
    ids = {}
    for root, _, files in os.walk(os.path.join(PROJECT, 'src/main/java')):
        if 'R.java' not in files:
            continue
        source = open(os.path.join(root, 'R.java'), encoding='utf-8').read()
        for part in re.split(r'\bclass\s+', source)[2:]:
            res_type = part.split(None, 1)[0]
            for name, value in re.findall(r'static\s+final\s+int\s+(\w+)\s*=\s*(\w+)\s*;', part):
                key, value = res_type + '/' + name, int(value, 0)
                if ids.setdefault(key, value) != value:
                    sys.exit('R.java: %s has two ids, 0x%08x and 0x%08x' % (key, ids[key], value))
    return ids


def main():
    build = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(PROJECT, 'target'))
    out = os.path.join(build, 'android-resources')
    os.makedirs(out, exist_ok=True)
    manifest = os.path.join(PROJECT, 'src/main/AndroidManifest.xml')
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    ids = r_ids()
    package_ids = {value >> 24 for value in ids.values()}
    if len(package_ids) != 1:
        sys.exit('R.java: ids of more than one package: %s' % sorted(map(hex, package_ids)))
    stable_ids = os.path.join(out, 'stable-ids.txt')
    with open(stable_ids, 'w', encoding='utf-8') as f:
        for key, value in sorted(ids.items()):
            f.write('%s:%s = 0x%08x\n' % (package, key, value))
    compiled = os.path.join(out, 'compiled-res.zip')
    apk = os.path.join(out, 'resources.apk')
    subprocess.run(['aapt2', 'compile', '--dir', os.path.join(PROJECT, 'src/main/res'), '-o', compiled], check=True)
    subprocess.run(['aapt2', 'link', '-I', FRAMEWORK, '--manifest', manifest, '-o', apk,
                    '--package-id', hex(package_ids.pop()), '--allow-reserved-package-id',
                    '--stable-ids', stable_ids, compiled], check=True)
    config = os.path.join(build, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\n' % (manifest, apk))


if __name__ == '__main__':
    main()
