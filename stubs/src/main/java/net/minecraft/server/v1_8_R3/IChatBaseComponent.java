/* Stand-in for the Minecraft 1.8 server's (v1_8_R3) chat component and its JSON reader, on Gson. */
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        /** Reads a JSON chat component: a string, or an object with text and extra parts. */
        public static IChatBaseComponent a(String json) {
            String text = text(JsonParser.parseString(json));
            return () -> text;
        }

        private static String text(JsonElement element) {
            if (!element.isJsonObject()) {
                return element.getAsString();
            }
            JsonObject object = element.getAsJsonObject();
            StringBuilder text = new StringBuilder(object.has("text") ? object.get("text").getAsString() : "");
            if (object.has("extra")) {
                for (JsonElement part : object.getAsJsonArray("extra")) {
                    text.append(text(part));
                }
            }
            return text.toString();
        }
    }
}
