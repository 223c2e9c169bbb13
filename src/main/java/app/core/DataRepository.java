/*
 * Lazily creates one SessionModel, caches it in the inherited items map under the class's simple
 * name, and returns that same instance afterwards.
 */
package app.core;

public class DataRepository extends BaseCache {
    public SessionModel getSessionModel() {
        SessionModel sessionModel = (SessionModel) items.get(SessionModel.class.getSimpleName());
        if (sessionModel == null) {
            sessionModel = new SessionModel();
            items.put(SessionModel.class.getSimpleName(), sessionModel);
        }
        return sessionModel;
    }
}
