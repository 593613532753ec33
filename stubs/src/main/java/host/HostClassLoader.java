// Stand-in for Forge's mod launcher: the system class loader that runs game and mod classes through Mixin.
package host;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class HostClassLoader extends ClassLoader {
    // Left to the parent: the JDK, libraries, test runners and the two host loader classes.
    private static final String[] PARENT = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
        "org.objectweb.", "com.google.", "com.electronwill.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
        "org.apache.maven.", "host.HostClassLoader", "host.HostMixinService"};
    private boolean booted;

    static {
        registerAsParallelCapable();
    }

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        String outer = name.split("\\$")[0];
        for (String p : PARENT) {
            if (p.endsWith(".") ? name.startsWith(p) : outer.equals(p)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes;
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            bytes = in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        boot();
        IMixinTransformer t = HostMixinService.transformer;
        if (t == null) throw new ClassNotFoundException(name + " asked for while Mixin boots");
        bytes = t.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    // Starts Mixin once, with the configs that manifests list under MixinConfigs.
    private synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            MixinBootstrap.init();
            for (URL url : Collections.list(getResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = url.openStream()) {
                    String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    for (String c : configs == null ? new String[0] : configs.split(",")) {
                        if (!c.isBlank()) Mixins.addConfiguration(c.trim());
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.INIT);
            gotoPhase.invoke(null, Phase.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("Mixin failed to start", e);
        }
    }
}
