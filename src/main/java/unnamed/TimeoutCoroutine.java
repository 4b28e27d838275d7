/*
 * Coroutine that, when run, cancels itself with a CoroutineTimeoutException whose message gives
 * its time limit and, when its context has a name element, its name. nameString adds the limit to
 * the base name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class TimeoutCoroutine extends AbstractCoroutine implements Runnable
{
    public final long time;

    @Override
    public final String nameString()
    {
        StringBuilder sb = new StringBuilder(super.nameString());
        sb.append("(timeMillis=");
        return CanvasUtils.appendAndBuild(sb, this.time, ')');
    }

    @Override
    public final void run()
    {
        CoroutineContext coroutineContext = this.context;
        ListUtils.getDelay(coroutineContext);

        Element element = (Element)coroutineContext.get(Element.KEY);

        String s = null;
        if (element != null)
        {
            s = element.name;
        }

        String message = CanvasUtils.surround(this.time, "Timed out waiting for ", " ms");

        // With a name element, the prefix Coroutine "name" is added and the message's first letter
        // is lowercased so the sentence reads on.
        if (s != null)
        {
            StringBuilder a = ArgumentValidator.concat("Coroutine \"", s, "\" ");
            if (message.length() > 0)
            {
                char first = message.charAt(0);
                String rest = message.substring(1);
                StringBuilder lowered = (new StringBuilder(String.valueOf(rest))).insert(0, Character.toLowerCase(first));
                message = lowered.toString();
            }

            a.append(message);
            message = a.toString();
        }
        cancelCoroutine( new CoroutineTimeoutException( message, this ) );
    }


    public TimeoutCoroutine( long time, Continuation2 uninterceptedCaller)
    {
        // The caller's own context becomes this coroutine's context.
        super(uninterceptedCaller, uninterceptedCaller.getContext());
        this.time = time;
    }
}
