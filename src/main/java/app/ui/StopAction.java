/*
 * Wraps a ServiceHost so running the action stops the host's service; getState reports the fixed
 * code 4.
 */
package app.ui;

public final class StopAction
        implements Action
{

    private final ServiceHost owner;


    public StopAction( ServiceHost host )
    {
        owner = host;
    }


    @Override
    public final void run( )
    {
        ServiceHost.getService( owner ).stop();
    }


    @Override
    public final int getState( )
    {
        return 4;
    }

}
