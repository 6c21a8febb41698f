// Android side of the Maven build (run by gmavenplus in generate-sources):
// 1. unpacks every AAR dependency (SmartRefreshLayout's through Jetifier first) and puts its classes.jar on the classpath
//    in place of the .aar, 2. runs Debian's aapt over the manifest, src/main/res and the AARs' res/ into R.java files and
// a resources apk that Robolectric reads, 3. readies the Android Extensions compiler plugin for kotlinc.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def base = project.basedir
def aarDir = new File(target, 'aar')
def ant = new groovy.ant.AntBuilder()

def run = { List<String> cmd ->
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n$out")
}

// 1. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def resDirs = []
def packages = []
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}")
    def aar = a.file
    if (!dir.exists()) {
        if (a.artifactId.startsWith('refresh-')) {
            def jetified = new File(aarDir, "${a.artifactId}-jetified.aar")
            aarDir.mkdirs()
            def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null)
            def processor = companion.createProcessor3(
                    com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, (String) null)
            processor.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, jetified)] as Set, true, false)
            aar = jetified
        }
        ant.unzip(src: aar, dest: dir)
        // aapt v1 does not take a few aapt2-only constructs
        if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def fixed = text
            if (f.parentFile.name.startsWith('values')) {
                fixed = fixed.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                fixed = fixed.replaceAll(/<attr [^>]*name="android:[^"]+"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
            } else if (f.parentFile.name.startsWith('layout')) {
                fixed = fixed.replace('"@id/', '"@+id/')
            }
            if (fixed != text) f.setText(fixed, 'UTF-8')
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        ant.zip(destfile: classes, whenempty: 'create') { fileset(dir: dir, includes: 'nothing') }
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { extraJars << it }
    a.file = classes
    a.artifactHandler = jarHandler
    if (new File(dir, 'res').isDirectory()) resDirs << new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (!packages.contains(pkg)) packages << pkg
    }
}
// jars that AARs carry in libs/ join the classpath as artifacts of their own
extraJars.each { jar ->
    def extra = new org.apache.maven.artifact.DefaultArtifact('aar.libs', jar.parentFile.parentFile.name + '-' + jar.name,
            '1', 'compile', 'jar', null, jarHandler)
    extra.file = jar
    project.artifacts.add(extra)
}

// 2. aapt
def genR = new File(target, 'generated-sources/r')
def resApk = new File(target, 'resources.ap_')
genR.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', genR.path, '-F', resApk.path]
if (new File(base, 'src/main/res').isDirectory()) cmd += ['-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
run(cmd)
def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_resource_apk=${resApk.path}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_custom_package=com.nn.velrilia
"""

// 3. kotlin-android-extensions is built against the embeddable compiler: its com.intellij classes are moved back
def kae = new File(target, 'kae/kotlin-android-extensions.jar')
if (!kae.exists()) {
    def source = new File(org.jetbrains.kotlin.android.synthetic.AndroidComponentRegistrar.protectionDomain.codeSource.location.toURI())
    kae.parentFile.mkdirs()
    def remapper = new org.objectweb.asm.commons.Remapper() {
        String map(String name) { name.startsWith('org/jetbrains/kotlin/com/intellij/') ? name.substring('org/jetbrains/kotlin/'.length()) : name }
    }
    new ZipFile(source).withCloseable { zip ->
        new java.util.zip.ZipOutputStream(new FileOutputStream(kae)).withCloseable { out ->
            zip.entries().each { e ->
                if (e.isDirectory()) return
                byte[] bytes = zip.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def writer = new org.objectweb.asm.ClassWriter(0)
                    new org.objectweb.asm.ClassReader(bytes).accept(new org.objectweb.asm.commons.ClassRemapper(writer, remapper), 0)
                    bytes = writer.toByteArray()
                } else if (e.name.startsWith('META-INF/services/')) {
                    bytes = new String(bytes, 'UTF-8').replace('org.jetbrains.kotlin.com.intellij.', 'com.intellij.').getBytes('UTF-8')
                }
                out.putNextEntry(new java.util.zip.ZipEntry(e.name))
                out.write(bytes)
                out.closeEntry()
            }
        }
    }
}

