/*
 * Tracing hooks whose bodies are empty, so every call returns without any effect.
 */
package app.pool;

public final class TraceLog {

	public static void logSection(String sectionName) {

		
	}

	public static void logValue(String key, Object value) {
		
		
	}

	public static void logEvent(String eventKey, Object value1, Object value2, Object value3) {
		
		
	}

	
	public static void logReset() {
		
		
	}
}
