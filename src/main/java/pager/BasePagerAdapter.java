package pager;

public abstract class BasePagerAdapter {

    public abstract void destroyItem(android.view.View view, Object object);

    public abstract int getCount();

    public abstract Object instantiateItem(android.view.ViewGroup container, int position);

    public abstract boolean isViewFromObject(android.view.View view, Object object);
}
