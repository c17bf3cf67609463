package unnamed;

/**
 * One tile of the favourite menu grid: its title and icon, the menu id that decides which screen it opens, its
 * spacing, padding and border width in pixels, its background colour resource, and the favourite badge (the
 * "on" or "off" drawable by its favourite state) that shows while the grid is in edit mode.
 */
public class GridMenuItem {
    public String title;
    public int spacing;
    public int padding;
    public int borderWidth;
    public int backgroundColor;
    public int favoriteOnIcon;
    public int favoriteOffIcon;
    public boolean favorite;
    public boolean editMode;
    public int icon;
    public int menuId;

    public GridMenuItem(String title, int spacing, int padding, int borderWidth, int backgroundColor,
                        int favoriteOnIcon, int favoriteOffIcon, boolean favorite, boolean editMode, int icon,
                        int menuId) {
        this.title = title;
        this.spacing = spacing;
        this.padding = padding;
        this.borderWidth = borderWidth;
        this.backgroundColor = backgroundColor;
        this.favoriteOnIcon = favoriteOnIcon;
        this.favoriteOffIcon = favoriteOffIcon;
        this.favorite = favorite;
        this.editMode = editMode;
        this.icon = icon;
        this.menuId = menuId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
