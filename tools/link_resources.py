#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied and links every resource with Debian's aapt.

Usage: link_resources.py <folder of .aar files> <target folder>
- each AAR's classes.jar and libs/*.jar are unpacked into target/classes (Maven puts no AAR on a
  class path);
- each AAR's res is copied out and rewritten where aapt v1 can't read it;
- aapt links src/main/res with them into target/generated-sources/r (an R.java per package) and
  target/resources.ap_, which Robolectric loads through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def fix_resources(res):
    """Rewrites what aapt v1 rejects in an unpacked AAR's resources."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?',
                         r'<attr name="\2"', new)
        else:
            new = text.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def main(aars, target):
    base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    classes = os.path.join(target, 'classes')
    res_dirs, packages = [os.path.join(base, 'src', 'main', 'res')], []
    for aar in sorted(glob.glob(os.path.join(aars, '*.aar'))):
        out = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in glob.glob(os.path.join(out, 'classes.jar')) + glob.glob(os.path.join(out, 'libs', '*.jar')):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_resources(res)
            res_dirs.append(res)
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    generated = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(generated, exist_ok=True)
    apk = os.path.join(target, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
               '-J', generated, '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    for res in res_dirs:
        command += ['-S', res]
    subprocess.run(command, check=True)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(apk))


if __name__ == '__main__':
    main(*sys.argv[1:3])
