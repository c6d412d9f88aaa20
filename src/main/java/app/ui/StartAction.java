/*
 * Wraps a ServiceHost so running the action starts the host's service; getState reports the fixed
 * code 5.
 */
package app.ui;

public final class StartAction
        implements Action
{

    private final ServiceHost owner;


    public StartAction( ServiceHost host )
    {
        owner = host;
    }


    @Override
    public final void run( )
    {
        ServiceHost.getService( owner ).start();
    }


    @Override
    public final int getState( )
    {
        return 5;
    }

}
