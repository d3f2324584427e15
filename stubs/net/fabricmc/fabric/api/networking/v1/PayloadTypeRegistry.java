/* Stand-in for Fabric API's PayloadTypeRegistry, and the in-process loopback that carries a payload through its codec. */
package net.fabricmc.fabric.api.networking.v1;

import java.lang.reflect.RecordComponent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.client.main.Main;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry("S2C");
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry("C2S");

    private final String direction;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_2540, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String direction) {
        this.direction = direction;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public <T extends class_8710> PayloadTypeRegistry register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
        codecs.put(id, codec);
        return this;
    }

    /**
     * Encodes the payload with the codec registered for its type in this direction, decodes it
     * from those bytes, prints it and returns the decoded copy. An unregistered type throws.
     */
    @SuppressWarnings("unchecked")
    public class_8710 carry(class_8710 payload) {
        class_9139<? super class_2540, class_8710> codec = (class_9139<? super class_2540, class_8710>) codecs.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalStateException(payload.method_56479().id() + " is not registered for " + direction);
        }
        class_2540 buf = new class_2540();
        // Decoding straight from the buffer just written stands in for the network; Fabric API's
        // registry has no such carry step.
        codec.encode(buf, payload);
        class_8710 decoded = codec.decode(buf);

        StringBuilder line = new StringBuilder("payload " + direction + " " + decoded.method_56479().id());
        try {
            for (RecordComponent component : decoded.getClass().getRecordComponents()) {
                Object value = component.getAccessor().invoke(decoded);
                line.append(' ').append(component.getName()).append('=')
                    .append(value instanceof int[] array ? Arrays.toString(array) : value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Main.log(line.toString());
        return decoded;
    }
}
