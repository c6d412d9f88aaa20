package app.schema;


/**
 * Declares no members.
 */
public abstract class AbstractBaseHandler {
}
