package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Local stand-in for the dynamic-environments service: the two endpoints DynamicEnvironmentsApi
 * declares, listing the environments of the data file and reading one by id.
 */
final class EnvironmentsServer extends StubServer {

    EnvironmentsServer(State state) {
        super(state);
    }

    @Override
    Object answer(Req r) {
        String[] m;
        if (r.match("GET", "/api/v1/environments") != null) {
            return state.environments;
        }
        if ((m = r.match("GET", "/api/v1/environments/([^/]+)")) != null) {
            for (JsonNode e : state.environments) {
                if (e.get("id").asText().equals(m[1])) {
                    return e;
                }
            }
            throw fail(404, "no such environment");
        }
        throw fail(404, "no such endpoint: " + r.method + " " + r.path);
    }
}
