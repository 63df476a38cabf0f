/*
 * Feeds a ViewPager with moon-phase images drawn from a ring of nine dated slots, and keeps the
 * shared selected date in step with swipes. customCreate must run before the pager asks for pages:
 * it fills the images array from the caller's Calendar list and registers the adapter as its own
 * page-change listener. The pager shows 351 virtual pages, and each page maps to a slot by its
 * position modulo nine. On each one-step swipe, onPageSelected moves the selected date in
 * AppSettingsRuntime by one day and refreshes the date text and stored phase. It then shifts the
 * slot farthest from the new page by nine days and redraws that slot's image.
 */
package com.soldatro.moonphaseswidget;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldatro.moonphaseswidget.widget.MoonPhaseCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    Context context;
    LayoutInflater mLayoutInflater;
    private static AppSettingsRuntime appSettingsRuntime;
    public static int baseNumberOfImages = 9;
    /**
     * 9 * 3 * 13 = 351 virtual pages, each served by one of the nine slots, so slot k serves pages
     * k, k+9, k+18 and so on.
     */
    public static int wholeCountNumberOfFlips = baseNumberOfImages * 3 * 13;
    private TextView textViewDate;

    private ViewPager viewPager;
    /**
     * Slot index (0..8) of the selected page; it starts at 4, the middle of the nine slots.
     */
    private int lastPosition9;
    /**
     * Absolute pager position last handled; onPageSelected subtracts it from the new position to
     * get the scroll direction.
     */
    public int lastPositionAbsolute;
    List<Calendar> imagesCalendarDates;
    int[] images;

    public void customCreate(List<Calendar> imagesCalendarDates, ViewPager viewPager, int lastPositionAbsolute, TextView textViewDate){
        context = viewPager.getContext();
        // The list is kept by reference, not copied, so the nine-day shifts made on later swipes
        // are written into the caller's list.
        this.imagesCalendarDates = imagesCalendarDates;
        images = calendarDatesToImageResources(imagesCalendarDates);
        lastPosition9 = 4;  // middle of the base images
        this.lastPositionAbsolute = lastPositionAbsolute;
        this.viewPager = viewPager;
        mLayoutInflater = LayoutInflater.from(context);
        // Only the first TextView passed in is kept; later calls to customCreate leave an already
        // set view in place.
        if(this.textViewDate == null){
            this.textViewDate = textViewDate;
        }

        // From here on the pager reports selections to onPageSelected, which relies on the fields
        // set above.
        this.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        return wholeCountNumberOfFlips;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast means the root of item_page_viewer must be a LinearLayout; any other root makes
        // this method and destroyItem throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the absolute page into a slot, e.g. page 175 gives 175 % 9 = 4.
        position = position % images.length;

        final View itemView = mLayoutInflater.inflate(R.layout.item_page_viewer, container, false);

        ImageView imageView = itemView.findViewById(R.id.moonPhaseImageViewForPager);
        imageView.setImageResource(images[position]);

        // apply rotation based on the location every time a page is created
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        float imageRotation = appSettingsRuntime.getLocationOnEarthStartingImageRotation();
        float imageRotationForMoreDegreesForImages = appSettingsRuntime.getLocationOnEarthEndingImageRotateFor();
        // The final angle is the sum of the starting rotation and the extra rotation from the
        // location settings.
        imageView.setRotation(imageRotation +imageRotationForMoreDegreesForImages);

        // requireNonNull throws NullPointerException before anything is added if the container is
        // null.
        Objects.requireNonNull(container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }


    private int[] calendarDatesToImageResources(List<Calendar> imagesCalendarDates) {
        int[] images = new int[imagesCalendarDates.size()];
        for (int i = 0; i < imagesCalendarDates.size(); i++) {
            images[i] = calendarDateToImageResource(imagesCalendarDates.get(i));
        }

        return images;
    }

    private int calendarDateToImageResource(Calendar calendar) {
        // Date to phase value to image number to drawable id; the image number is used directly as
        // an index into ResourceMoonImageMapper.resourceIdsArray.
        double moonPhase = MoonPhaseCalculator.calculateMoonPhase(MoonPhaseCalculator.calendarToLocalDateTimeFormat(calendar));
        int imageNumber = MoonPhaseCalculator.moonPhaseToImageNumber(moonPhase);

        return ResourceMoonImageMapper.resourceIdsArray[imageNumber];
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // nothing changed
        if (lastPositionAbsolute == position) return;

        // Nonzero here because equal positions returned above, so the division below never divides
        // by zero; direction is its sign, +1 forward or -1 back.
        int scrollDirection = position - lastPositionAbsolute;
        int direction = scrollDirection / Math.abs(scrollDirection);
        // Jumps of more than one page return early without updating lastPositionAbsolute,
        // lastPosition9, the dates or the text.
        if (Math.abs(scrollDirection) != 1) {
            Log.d(TAG, "probably bug, check location of this msg");
            return;
        }

        // For a one-step move this is +1 or -1, so the loop below runs exactly once.
        int leftToChangeCount = scrollDirection % imagesCalendarDates.size();
        lastPosition9 = position % images.length;
        lastPositionAbsolute = position; //mark the change because later we check if this.lastPosition == selectedNew abort and return if so

        // for: calendar date and texView date
        changeCalendarDate(scrollDirection);
        changeDateOnTextViewCalendar();
        saveCurrentPhase();

        int farSlotOffset;
        if (direction == -1) {
            // +5 equals -4 modulo 9, so a backward swipe targets the slot four behind the new
            // page; +4 targets the slot four ahead on a forward swipe.
            farSlotOffset = +5;
        } else {
            farSlotOffset = +4;
        }
        //modify days and images on the left and right from current scroll
        while (leftToChangeCount != 0) {
            leftToChangeCount = leftToChangeCount - direction; //from positive to zero  or negative to zero
            // Forward 175→176 gives lastPosition9 5 and slot (5+0+4)%9 = 0, whose pages 171 and
            // 180 are four away; backward 175→174 gives lastPosition9 3 and slot (3+0+5)%9 = 8.
            // That slot's date moves nine days in the swipe direction.
            changeCalendarDateAndImage((lastPosition9 + leftToChangeCount + farSlotOffset) % imagesCalendarDates.size(), direction);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    private void changeCalendarDateAndImage(int index, int direction) {
        // moves the date of the page by nine days in the scroll direction and updates its image
        Calendar date = imagesCalendarDates.get(index);
        // The Calendar is changed in place, then the list entry is replaced by a copy and the
        // image is computed from another copy, so the slot holds its own object after the first
        // shift.
        date.add(Calendar.DATE, direction * 9);
        imagesCalendarDates.set(index, (Calendar) date.clone());
        images[index] = calendarDateToImageResource((Calendar) date.clone());
    }

    private void changeCalendarDate(int direction) {
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        // Moves the shared selected date in the AppSettingsRuntime singleton by one day per swipe.
        appSettingsRuntime.currentlySelectedDate.add(Calendar.DATE, direction);
    }

    private void changeDateOnTextViewCalendar() {
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        // clearTime changes the shared selected date itself, so after this call that date sits at
        // midnight for saveCurrentPhase and any other reader.
        String dateTimeString = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(clearTime(appSettingsRuntime.currentlySelectedDate).getTime());

        textViewDate.setText(dateTimeString);
    }

    private static Calendar clearTime(Calendar calendar) {
        // cut the time to 00:00 so the date does not depend on the current time
        calendar.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
        calendar.set(Calendar.MINUTE, 0); // set minute in hour
        calendar.set(Calendar.SECOND, 0); // set second in minute
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    public void saveCurrentPhase() {
        // stores the exact phase value of the selected date
        appSettingsRuntime = AppSettingsRuntime.getInstanceAppSettings();
        // This runs after the date text update, so the phase is taken for the new date, already
        // cut to midnight.
        double moonPhase = MoonPhaseCalculator.calculateMoonPhase(MoonPhaseCalculator.calendarToLocalDateTimeFormat(appSettingsRuntime.currentlySelectedDate));
        appSettingsRuntime.lastMoonPhaseValue = moonPhase;
    }
}
