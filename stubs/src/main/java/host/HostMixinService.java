// Stand-in for Forge's Mixin service: tells Mixin where the host keeps classes, bytecode and properties.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

@SuppressWarnings("unchecked")
public class HostMixinService extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    static volatile IMixinTransformer transformer;
    private final Map<IPropertyKey, Object> properties = Collections.synchronizedMap(new HashMap<>());

    record Key(String name) implements IPropertyKey {
    }

    // getSideName() is final and asks the platform agents, so this agent says CLIENT.
    public static class Client extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        public void init() {}
        public String getSideName() { return "CLIENT"; }
        public Collection<IContainerHandle> getMixinContainers() { return null; }
    }

    @Override
    public void offer(IMixinInternal internal) {
        super.offer(internal);
        if (internal instanceof IMixinTransformerFactory f) transformer = f.createTransformer();
    }

    @Override
    protected ILogger createLogger(String name) { // the default one drops warnings and errors
        return new LoggerAdapterConsole(name);
    }

    public String getName() { return "Host"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(Client.class.getName()); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public URL[] getClassPath() { return new URL[0]; }

    public InputStream getResourceAsStream(String name) {
        return ClassLoader.getSystemClassLoader().getResourceAsStream(name);
    }

    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
        return findClass(name, init);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException {
        return getClassNode(name, transform, 0);
    }

    public ClassNode getClassNode(String name, boolean transform, int flags)
            throws ClassNotFoundException, IOException {
        // The transform argument is ignored: the node always holds the class file as the system
        // loader finds it, with no other transformers applied, while Mixin's launcher services
        // return transformed bytes when it is true.
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    // IGlobalPropertyService: a plain map.
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    public String getPropertyString(IPropertyKey key, String def) {
        Object v = properties.get(key);
        return v == null ? def : v.toString();
    }
}
